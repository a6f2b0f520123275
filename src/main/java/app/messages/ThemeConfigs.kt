package app.messages

import app.beacon3.NotificationDto
import app.list.item.CoroutineHelpers
import menuitems.MenuItem2

/** The menu entry (texts, color and icon) a warning is shown and notified with. */
fun NotificationDto.toThemeConfig(): MenuItem2 = with(CoroutineHelpers) { toMenuItem() }
