/*
 * Wraps a batch identifier string so that two instances with the same value are equal and hash the
 * same, which lets them serve as map keys or set elements.
 */
package app.batch

class BatchId(val value: String) {

    override fun toString(): String {
        return "BatchId(id=" + value + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || (other !is BatchId)) {
            return false
        }
        val batchId = other
        if (this.value != batchId.value) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
