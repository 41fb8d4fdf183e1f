// Stand-in for an obfuscated library provider (no served package has it): a factory of new values.
package common

object Providers {
    val factory: () -> Any? = { Any() }
}
