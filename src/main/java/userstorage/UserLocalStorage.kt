package userstorage

/** The user preferences store, under the name these callers import (app.storage.UserLocalStorage). */
typealias UserLocalStorage = app.storage.UserLocalStorage
