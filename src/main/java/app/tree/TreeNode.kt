package app.tree

/** A tree of values; app.ui2.collectLeaves walks it depth-first and gathers the leaves' values. */
sealed interface TreeNode

/** Holds one value. */
class Leaf(val value: Any?) : TreeNode

/** Any number of child nodes, in order. */
class Group(val children: List<TreeNode>) : TreeNode

/** No value. */
object Empty : TreeNode

/** One wrapped node. */
class Wrapper(val inner: TreeNode) : TreeNode

/** A first node followed by more nodes. */
class Branch(val head: TreeNode, val tail: List<TreeNode>) : TreeNode

/** Refers to another node. */
class Other(val target: TreeNode) : TreeNode
