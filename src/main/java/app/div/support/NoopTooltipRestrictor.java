/*
 * Adds no members, so all its behaviour comes from DivTooltipRestrictor itself.
 */
package app.div.support;

import com.yandex.div.core.DivTooltipRestrictor;

public final class NoopTooltipRestrictor implements DivTooltipRestrictor {
}
