package torredor

import app.coordinator.ViewStateParcelable

/** What the phone-support (TorreDor) screen hands back to its coordinator: closed, or a call. */
interface TorreDorOutput : ViewStateParcelable
