package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * greenrobot's EventBus for subscribers that mark their methods with {@link Subscriber}: the bus
 * is given an index that lists those methods (its own {@code @Subscribe} methods are still found
 * as usual).
 */
public final class MessageBus {

	private static volatile EventBus defaultBus;

	private MessageBus() {
	}

	public static EventBus getDefault() {
		if (defaultBus == null) {
			synchronized (MessageBus.class) {
				if (defaultBus == null) {
					defaultBus = EventBus.builder().addIndex(new SubscriberIndex()).build();
				}
			}
		}
		return defaultBus;
	}

	static final class SubscriberIndex implements SubscriberInfoIndex {
		@Override
		public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
			List<SubscriberMethodInfo> methods = new ArrayList<>();
			for (Method method : subscriberClass.getDeclaredMethods()) {
				Subscriber annotation = method.getAnnotation(Subscriber.class);
				if (annotation != null && method.getParameterTypes().length == 1) {
					methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0],
							annotation.threadMode(), annotation.priority(), annotation.sticky()));
				}
			}
			if (methods.isEmpty()) {
				return null;
			}
			return new SimpleSubscriberInfo(subscriberClass, true, methods.toArray(new SubscriberMethodInfo[0]));
		}
	}
}
