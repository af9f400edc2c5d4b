/*
 * Wraps a function from LocalsMap to a value as a Dispatcher: evaluate runs that function on every
 * call, and equality, hash code and text form all depend only on the wrapped function.
 */
package app.branch.flow

class ComputedValueHolder : Dispatcher {
  override fun evaluate(map: LocalsMap): Any? {
    return compute.invoke(map)
  }

  override fun equals(other: Any?): Boolean {
    if (this !== other) {
      if (other is ComputedValueHolder) {
        if (compute == other.compute) {
          return true
        }
      }
      return false
    }
    return true
  }

  override fun hashCode(): Int = compute.hashCode()

  override fun toString(): String = "ComputedValueHolder(compute=" + compute + ')'

  constructor(compute: Function1<LocalsMap, Any?>) {
    this.compute = compute
  }

  @JvmField
  val compute: Function1<LocalsMap, Any?>
}
