// Stand-in: the host framework's Logger, which this project cannot have. It holds only what
// geocode calls, warn(String), and writes that warning to Android's log.
package expo.modules.core.logging

import android.util.Log

/**
 * Writes messages to Android's log under [tag].
 */
class Logger(private val tag: String) {
  /** Logs [message] as a warning. */
  fun warn(message: String) {
    Log.w(tag, message)
  }
}
