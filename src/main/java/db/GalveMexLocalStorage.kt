package db

import data.session.SessionStorage

/** The benefits marketplace (GalveMex) preferences kept on the device, cleared with the session. */
interface GalveMexLocalStorage : SessionStorage
