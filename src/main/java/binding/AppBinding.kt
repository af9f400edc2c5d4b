package binding

/** The app binding app.interop.AppBindingImpl implements; it declares no members (none are called). */
interface AppBinding
