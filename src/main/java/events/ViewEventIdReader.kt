package events

/**
 * Reads the "id" of one part ("application", "session", "view") of a recorded view event (a JSON
 * object as a map). [kind] is the variant the callers pass (2).
 */
class ViewEventIdReader(private val viewEvent: Map<String, Any?>, private val kind: Int) : (String) -> Any? {
    override fun invoke(part: String): Any? = (viewEvent[part] as? Map<*, *>)?.get("id")
}
