// Name the beacon coupling category screen gives ClickHandler2 (kind 3 starts the storage coupling).
package app.ui.clicks

typealias AlternateClickHandler = ClickHandler2
