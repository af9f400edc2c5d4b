package Jo

/**
 * kotlinx-serialization's serializer of an object under the name R8 gave it (the library keeps
 * that class internal): [c] holds the class annotations its descriptor carries.
 */
class a_2(val c: List<Annotation>)
