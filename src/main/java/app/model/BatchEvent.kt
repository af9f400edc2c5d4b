package app.model

/** An event written to a batch file (app.runtime.TaskDispatcher kind 4). */
interface BatchEvent
