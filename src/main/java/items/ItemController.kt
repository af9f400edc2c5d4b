package items

import models.ItemModel

/** Updates or binds the list item at a position (UiTaskRunnable kinds 6 and up, run on the UI queue). */
interface ItemController {
    fun updateItem(index: Int, model: ItemModel)

    fun bindItem(index: Int, state: ItemState)
}
