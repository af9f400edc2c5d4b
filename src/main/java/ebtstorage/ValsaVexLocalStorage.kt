package ebtstorage

import data.session.SessionStorage

/** The EBT (ValsaVex) preferences kept on the device, such as whether the intro tour was seen. */
interface ValsaVexLocalStorage : SessionStorage
