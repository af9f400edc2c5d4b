package app.storage

import data.session.SessionStorage

/** The preferences shared by every user of the device. */
interface CommonLocalStorage : SessionStorage
