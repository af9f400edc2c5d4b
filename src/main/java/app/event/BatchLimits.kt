package app.event

/** The batch limits the writers check an item against (app.batch.FileBatchWriter, ItemSizeMessage). */
class BatchLimits(val maxItemSize: Long)
