package app.sortable

/** An item sorted by a key function (SortingComparator kind 3): the key's text decides the order. */
interface SortableItem
