// Name the warnings' field flow gives the field the device is in.
package core.model

typealias Message = CoreField
