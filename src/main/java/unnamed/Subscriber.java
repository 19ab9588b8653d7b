package unnamed;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an event method for {@link MessageBus}, as greenrobot's {@code @Subscribe} does.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
	ThreadMode threadMode() default ThreadMode.POSTING;

	boolean sticky() default false;

	int priority() default 0;
}
