package app.launch

/** The update-phone flow's result (success or canceled), under the name these files import. */
typealias ListItemModel = com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
