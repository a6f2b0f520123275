// Name MainActivity casts its tab fragments to.
package base

typealias BaseFragment = app.gui.base.AbstractFragment
