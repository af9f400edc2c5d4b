package app.usecase

/** One use case's state in app.camera.UseCaseAttachState: attached to the camera, and active. */
class UseCaseAttachInfo {
    var attached = false
    var active = false
}
