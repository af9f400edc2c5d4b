package commonstorage

/** The device-wide preferences store, under the name these callers import (app.storage.CommonLocalStorage). */
typealias CommonLocalStorage = app.storage.CommonLocalStorage
