package model

/** A participant added to a conversation (ChatApi.addParticipant); no caller reads a field of it. */
class Participant
