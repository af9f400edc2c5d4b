package card.entry

/**
 * An action the card entry screen sends to CardEntryViewModel.
 */
interface CardEntryAction
