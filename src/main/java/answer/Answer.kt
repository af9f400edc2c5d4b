package answer

/** What the conversation screen has of the bot's answer so far; [LoadedAnswer] once it is shown. */
interface Answer

/** An answer that has been loaded and shown. */
class LoadedAnswer : Answer
