package app.error

/** Shows this request error as ErrorToaster does. */
fun Throwable.showError() = ErrorToaster.showError(this)
