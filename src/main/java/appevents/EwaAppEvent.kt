package appevents

/** An app-wide event of the earned-wage-access (Ewa) feature, delivered to the registered listeners. */
interface EwaAppEvent
