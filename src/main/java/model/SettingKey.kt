package model

/**
 * The chat setting value that ChatApi.sendMessage hands to the service (UpdateSetting) and that
 * GetVisitType carries; no caller reads a field of it.
 */
class SettingKey
