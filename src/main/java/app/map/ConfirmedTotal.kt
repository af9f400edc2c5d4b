package app.map

/**
 * An action of the cash deposit map screen, handed to its view model (map moved, cluster item
 * tapped, permission result). The files of this package name it ConfirmedTotal.
 */
interface ConfirmedTotal
