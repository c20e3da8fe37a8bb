package classes.utils;

/**
 * Told when the gallery selection changes; the implementor refreshes its confirm text.
 */
public interface SelectionListener
{
	void updateConfirmText();

	default void onSelectionChanged()
	{
		updateConfirmText();
	}
}
