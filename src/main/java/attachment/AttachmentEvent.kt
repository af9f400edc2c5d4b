package attachment

/**
 * One attachment of a help-centre article as the article screen lists it (ArticleContentState.
 * attachmentList) and hands it back when tapped (onAttachmentClicked); the article's data gives them.
 */
interface AttachmentEvent
