package models

/** The model a list item is updated to (ItemController.updateItem). */
interface ItemModel
