package app.map

import app.si.Logger2

class ErrorLogger {
  operator fun invoke(throwable: Throwable) {
    // This only logs; nothing is rethrown or shown to the user.
    Logger2.d(throwable)
  }
}
