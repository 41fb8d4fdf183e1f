/*
 * Adds no members, so all its behaviour comes from DivViewConfig itself.
 */
package app.div.support;

import com.yandex.div.core.DivViewConfig;

public final class NoopViewConfig implements DivViewConfig {
}
