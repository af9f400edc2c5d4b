package items

/** The state a list item is bound from (ItemController.bindItem). */
interface ItemState
