// Stand-in for the Facebook Android SDK (a sign-in service, not to be had here): the screen of a login or a dialog.
// The person types an answer (a user id, recipients, a message) and taps OK, or taps Cancel; OK
// with nothing typed answers an error.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.UUID;
import java.util.function.Function;

public class FacebookActivity extends Activity
{
    public static final String EXTRA_PROMPT = "prompt";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_INPUT = "input";
    public static final String EXTRA_ERROR = "error";

    /** An intent for this screen, asking for what the prompt says. */
    public static Intent ask( Context context, String prompt )
    {
        return new Intent( context, FacebookActivity.class ).putExtra( EXTRA_PROMPT, prompt );
    }

    /** Hands the screen's answer to a callback: an error, a success made from the answer, or a cancel. */
    public static <RESULT> void answer( int resultCode, Intent data, FacebookCallback<RESULT> callback, Function<Intent, RESULT> success )
    {
        if (data != null && data.hasExtra( EXTRA_ERROR ))
            callback.onError( new FacebookException( data.getStringExtra( EXTRA_ERROR ) ) );
        else if (resultCode == RESULT_OK && data != null)
            callback.onSuccess( success.apply( data ) );
        else
            callback.onCancel();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        final EditText input = new EditText( this );
        input.setId( android.R.id.input );
        input.setHint( getIntent().getStringExtra( EXTRA_PROMPT ) );
        input.setText( getIntent().getStringExtra( EXTRA_INPUT ) );
        Button ok = button( android.R.id.button1, "OK" );
        ok.setOnClickListener( new View.OnClickListener()
        {
            public void onClick( View view )
            {
                String text = input.getText().toString().trim();
                setResult( RESULT_OK, answer( text, text.isEmpty() ? "Nothing was entered" : null ) );
                finish();
            }
        } );
        Button cancel = button( android.R.id.button2, "Cancel" );
        cancel.setOnClickListener( new View.OnClickListener()
        {
            public void onClick( View view )
            {
                setResult( RESULT_CANCELED, answer( null, null ) );
                finish();
            }
        } );
        LinearLayout layout = new LinearLayout( this );
        layout.setOrientation( LinearLayout.VERTICAL );
        layout.addView( input );
        layout.addView( ok );
        layout.addView( cancel );
        setContentView( layout );
    }

    /** The result data of an answer: input is null when cancelled, error is set when nothing was entered. */
    protected Intent answer( String input, String error )
    {
        if (input == null) return null;
        if (error != null) return new Intent().putExtra( EXTRA_ERROR, error );
        return new Intent().putExtra( EXTRA_ID, UUID.randomUUID().toString() ).putExtra( EXTRA_INPUT, input );
    }

    private Button button( int id, String label )
    {
        Button button = new Button( this );
        button.setId( id );
        button.setText( label );
        return button;
    }
}
