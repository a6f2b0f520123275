// Name ElementsFragment reads the tutorial pages under.
package d8

typealias Element = tutorial.TutorialElement
