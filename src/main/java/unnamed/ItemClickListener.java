package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's click listener, which drops a second tap that comes before the first is handled.
 */
public abstract class ItemClickListener extends DebouncingOnClickListener {
}
