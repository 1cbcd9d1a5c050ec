/*
 * Builds a route table with one handler for the get-used-to-it onboarding block when constructed,
 * and registers it with the registry passed in. The handler is assembled in a HandlerBuilder from
 * two providers bound to the same key under two route kinds, plus one option argument, and is then
 * wrapped together with its frozen inputs.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OnboardingRouteRegistry {
    public final RouteKey getUsedToItKey;
    public GetUsedToItContent currentState;
    public RouteDispatcher dispatcher;

    public OnboardingRouteRegistry(RouteRegistry routeRegistry, RouteContext context) {
        super();
        this.getUsedToItKey = new RouteKey(GetUsedToItRequest.class, "onboarding_get_used_to_it");
        this.currentState = GetUsedToItContent.legacyContent;
        Map handlers = new LinkedHashMap();
        BlockType getUsedToItBlock = BlockType.GetUsedToIt;
        if (handlers.containsKey(getUsedToItBlock)) {
            Failures.raise(Texts.concat("A handler for block '", "get_used_to_it", "' is already defined"));
            throw null;
        } else {
            RouteKey key = this.getUsedToItKey;
            HandlerBuilder builder = new HandlerBuilder();
            RouteKind kind = RouteKind.INSTANCE;
            // Both providers wrap this instance, are told apart by the index 0 or 1, and share
            // getUsedToItKey and context.
            RouteBinder.bind(builder, kind, key, context, new ProviderLambda(this, 0));
            RouteBinder.bind(builder, ForwardRouteKind.INSTANCE, key, context, new ProviderLambda(this, 1));
            builder.withArgument(OptionKey.INSTANCE, new IntValue(25));
            handlers.put(getUsedToItBlock, new RouteHandler(builder.handler, builder.options, FrozenCollections.freeze(builder.inputs)));
            // The LinkedHashMap keeps the order in which blocks were inserted, and it is passed
            // through FrozenCollections.freeze before RouteTable wraps it.
            RouteTable table = new RouteTable(FrozenCollections.freeze(handlers));
            ((RouteRegistrar) routeRegistry).register(table);
        }
    }
}
