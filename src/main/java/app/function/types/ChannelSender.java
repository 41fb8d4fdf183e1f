package app.function.types;

import runtime.Function;

/**
 * Empty marker over runtime Function; it defines no call signature here.
 */
public interface ChannelSender
extends Function {
}
