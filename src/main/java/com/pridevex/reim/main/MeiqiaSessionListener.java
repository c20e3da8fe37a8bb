/*
 * Implements two callbacks of an external listener interface; both bodies are empty, so neither
 * call has any effect.
 */
package com.pridevex.reim.main;

class MeiqiaSessionListener implements com.meiqia.core.b.a_2
{
    final MainActivity activity;

    MeiqiaSessionListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a()
    {

    }

    @Override
    public void a(int code, String msg)
    {

    }
}
