package rotation

import usecase.UseCase

/** Passes display rotation changes to [useCase]. */
class RotationListener(val useCase: UseCase?)
