package tours

/**
 * Which feature tour the wallet home shows over its content; NoTour when none is showing (the
 * state the wallet main screen starts in).
 */
enum class TourID {
    NoTour,
}
