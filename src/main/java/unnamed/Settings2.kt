/*
 * Mutable settings holder; level starts at StringConstants3.Modes.MODE_1 and four text fields
 * accept null.
 */
package unnamed

class Settings2 {
    var enabled: Boolean = true
    var level = StringConstants3.Modes.MODE_1
    var name: String = ""
    var summary: String? = ""
    var subtitle: String? = ""
    var title: String? = ""
    var note: String? = ""
}
