/*
 * Records each SettingsView call a presenter makes and passes it on to the attached views, so
 * views that attach later reach the same state. Each view method has a ViewCommand subclass that
 * captures its arguments. The public method builds one, hands it to mViewCommands.beforeApply to
 * enter the history, calls the method on every view in mViews, then calls afterApply. With no view
 * attached the direct calls are skipped, and the stored command reaches the view later through
 * apply. Every command uses AddToEndStrategy, so each call adds one entry and replay follows call
 * order.
 */
package com.welmevia.library.ui.main.profile.settings;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class SettingsView$$State extends MvpViewState<com.welmevia.library.ui.main.profile.settings.SettingsView> implements com.welmevia.library.ui.main.profile.settings.SettingsView
{

    
    /**
     * Captured form of showPushTestButtonVisible; the flag is stored so the same call can be
     * replayed onto a view that attaches after the presenter made it.
     */
    public class ShowPushTestButtonVisibleCommand extends ViewCommand<com.welmevia.library.ui.main.profile.settings.SettingsView>
    {
        public final boolean visible;


         ShowPushTestButtonVisibleCommand(boolean visible)
        {
            // The first argument is the command's tag, matching the view method name;
            // AddToEndStrategy means the command is appended to the history rather than replacing
            // an earlier one.
            super("showPushTestButtonVisible", AddToEndStrategy.class);
            this.visible = visible;

        }

        /**
         * Invoked when the history is replayed onto a view, repeating the original call with the
         * stored argument.
         */
        @Override
        public void apply(com.welmevia.library.ui.main.profile.settings.SettingsView mvpView)
        {
            mvpView.showPushTestButtonVisible(visible);
        }
    }
    

    public void showPushTestButtonVisible(boolean visible)
    {
        ShowPushTestButtonVisibleCommand showPushTestButtonVisibleCommand = new ShowPushTestButtonVisibleCommand(visible);
        // Recording happens before the null or empty check, so the call is kept even when no view
        // is currently attached.
        mViewCommands.beforeApply(showPushTestButtonVisibleCommand);

        // Nothing to update right now; returning here also skips afterApply, leaving the command
        // in the history for the next view that attaches.
        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        // Attached views get the call directly rather than through apply; the command object
        // serves only the history.
        for (com.welmevia.library.ui.main.profile.settings.SettingsView view : mViews)
        {
            view.showPushTestButtonVisible(visible);
        }

        // Lets the strategy adjust the history after delivery; under AddToEndStrategy the entry
        // appended in beforeApply stays.
        mViewCommands.afterApply(showPushTestButtonVisibleCommand);
    }

    
    /**
     * Same pattern for showPushSettingEnabled: repeated toggles each add an entry, and replay
     * applies them in order, so the value a re-attached view ends with is the latest one.
     */
    public class ShowPushSettingEnabledCommand extends ViewCommand<com.welmevia.library.ui.main.profile.settings.SettingsView>
    {
        public final boolean enabled;


         ShowPushSettingEnabledCommand(boolean enabled)
        {
            super("showPushSettingEnabled", AddToEndStrategy.class);
            this.enabled = enabled;

        }

        @Override
        public void apply(com.welmevia.library.ui.main.profile.settings.SettingsView mvpView)
        {
            mvpView.showPushSettingEnabled(enabled);
        }
    }
    

    public void showPushSettingEnabled(boolean enabled)
    {
        ShowPushSettingEnabledCommand showPushSettingEnabledCommand = new ShowPushSettingEnabledCommand(enabled);
        mViewCommands.beforeApply(showPushSettingEnabledCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.welmevia.library.ui.main.profile.settings.SettingsView view : mViews)
        {
            view.showPushSettingEnabled(enabled);
        }

        mViewCommands.afterApply(showPushSettingEnabledCommand);
    }

    
    /**
     * Recorded separately from the push setting command, so replay restores the sound toggle and
     * the push toggle independently.
     */
    public class ShowPushSoundSettingEnabledCommand extends ViewCommand<com.welmevia.library.ui.main.profile.settings.SettingsView>
    {
        public final boolean enabled;


         ShowPushSoundSettingEnabledCommand(boolean enabled)
        {
            super("showPushSoundSettingEnabled", AddToEndStrategy.class);
            this.enabled = enabled;

        }

        @Override
        public void apply(com.welmevia.library.ui.main.profile.settings.SettingsView mvpView)
        {
            mvpView.showPushSoundSettingEnabled(enabled);
        }
    }
    

    public void showPushSoundSettingEnabled(boolean enabled)
    {
        ShowPushSoundSettingEnabledCommand showPushSoundSettingEnabledCommand = new ShowPushSoundSettingEnabledCommand(enabled);
        mViewCommands.beforeApply(showPushSoundSettingEnabledCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.welmevia.library.ui.main.profile.settings.SettingsView view : mViews)
        {
            view.showPushSoundSettingEnabled(enabled);
        }

        mViewCommands.afterApply(showPushSoundSettingEnabledCommand);
    }

    
    /**
     * Stores the name passed to showEnterAs exactly as given, null included, and the view receives
     * that same value on replay.
     */
    public class ShowEnterAsCommand extends ViewCommand<com.welmevia.library.ui.main.profile.settings.SettingsView>
    {
        public final String name;


         ShowEnterAsCommand(String name)
        {
            super("showEnterAs", AddToEndStrategy.class);
            this.name = name;

        }

        @Override
        public void apply(com.welmevia.library.ui.main.profile.settings.SettingsView mvpView)
        {
            mvpView.showEnterAs(name);
        }
    }
    

    public void showEnterAs(String name)
    {
        ShowEnterAsCommand showEnterAsCommand = new ShowEnterAsCommand(name);
        mViewCommands.beforeApply(showEnterAsCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.welmevia.library.ui.main.profile.settings.SettingsView view : mViews)
        {
            view.showEnterAs(name);
        }

        mViewCommands.afterApply(showEnterAsCommand);
    }

    
    public class SetExitVisibleCommand extends ViewCommand<com.welmevia.library.ui.main.profile.settings.SettingsView>
    {
        public final boolean visible;


         SetExitVisibleCommand(boolean visible)
        {
            super("setExitVisible", AddToEndStrategy.class);
            this.visible = visible;

        }

        @Override
        public void apply(com.welmevia.library.ui.main.profile.settings.SettingsView mvpView)
        {
            mvpView.setExitVisible(visible);
        }
    }
    

    public void setExitVisible(boolean visible)
    {
        SetExitVisibleCommand setExitVisibleCommand = new SetExitVisibleCommand(visible);
        // Shown and hidden states both accumulate in the history. The last call wins when a
        // view is re-attached.
        mViewCommands.beforeApply(setExitVisibleCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.welmevia.library.ui.main.profile.settings.SettingsView view : mViews)
        {
            view.setExitVisible(visible);
        }

        mViewCommands.afterApply(setExitVisibleCommand);
    }

    
    /**
     * Takes no arguments, so the command carries only its tag; each logout call still adds its own
     * entry to the history.
     */
    public class LogoutCommand extends ViewCommand<com.welmevia.library.ui.main.profile.settings.SettingsView>
    {
        
         LogoutCommand()
        {
            super("logout", AddToEndStrategy.class);
            
        }

        @Override
        public void apply(com.welmevia.library.ui.main.profile.settings.SettingsView mvpView)
        {
            mvpView.logout();
        }
    }
    

    /**
     * A logout made while no view is attached is stored and delivered once a view attaches.
     */
    public void logout()
    {
        LogoutCommand logoutCommand = new LogoutCommand();
        mViewCommands.beforeApply(logoutCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.welmevia.library.ui.main.profile.settings.SettingsView view : mViews)
        {
            view.logout();
        }

        mViewCommands.afterApply(logoutCommand);
    }

    
    /**
     * Visibility and content of the competitors check info are separate commands, so replay
     * restores the visibility flag and the last information text independently.
     */
    public class SetCompetitorsCheckInfoVisibleCommand extends ViewCommand<com.welmevia.library.ui.main.profile.settings.SettingsView>
    {
        public final boolean visible;


         SetCompetitorsCheckInfoVisibleCommand(boolean visible)
        {
            super("setCompetitorsCheckInfoVisible", AddToEndStrategy.class);
            this.visible = visible;

        }

        @Override
        public void apply(com.welmevia.library.ui.main.profile.settings.SettingsView mvpView)
        {
            mvpView.setCompetitorsCheckInfoVisible(visible);
        }
    }
    

    /**
     * Hiding the block does not remove the recorded information text; both stay in the history.
     */
    public void setCompetitorsCheckInfoVisible(boolean visible)
    {
        SetCompetitorsCheckInfoVisibleCommand setCompetitorsCheckInfoVisibleCommand = new SetCompetitorsCheckInfoVisibleCommand(visible);
        mViewCommands.beforeApply(setCompetitorsCheckInfoVisibleCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.welmevia.library.ui.main.profile.settings.SettingsView view : mViews)
        {
            view.setCompetitorsCheckInfoVisible(visible);
        }

        mViewCommands.afterApply(setCompetitorsCheckInfoVisibleCommand);
    }

    
    public class SetCompetitorsCheckInfoCommand extends ViewCommand<com.welmevia.library.ui.main.profile.settings.SettingsView>
    {
        public final java.lang.String information;


         SetCompetitorsCheckInfoCommand(java.lang.String information)
        {
            super("setCompetitorsCheckInfo", AddToEndStrategy.class);
            this.information = information;

        }

        @Override
        public void apply(com.welmevia.library.ui.main.profile.settings.SettingsView mvpView)
        {
            mvpView.setCompetitorsCheckInfo(information);
        }
    }
    

    /**
     * information is stored and passed on as is, whatever String it is, null included.
     */
    public void setCompetitorsCheckInfo(java.lang.String information)
    {
        SetCompetitorsCheckInfoCommand setCompetitorsCheckInfoCommand = new SetCompetitorsCheckInfoCommand(information);
        mViewCommands.beforeApply(setCompetitorsCheckInfoCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.welmevia.library.ui.main.profile.settings.SettingsView view : mViews)
        {
            view.setCompetitorsCheckInfo(information);
        }

        mViewCommands.afterApply(setCompetitorsCheckInfoCommand);
    }

    
    /**
     * showProgress and hideProgress come from ProgressMvpView rather than SettingsView's own
     * declarations; being separate commands replayed in call order, they leave the view in
     * whichever state was requested last.
     */
    public class ShowProgressCommand extends ViewCommand<com.welmevia.library.ui.main.profile.settings.SettingsView>
    {
        
         ShowProgressCommand()
        {
            super("showProgress", AddToEndStrategy.class);
            
        }

        @Override
        public void apply(com.welmevia.library.ui.main.profile.settings.SettingsView mvpView)
        {
            mvpView.showProgress();
        }
    }
    

    /**
     * Repeated showProgress calls are not merged; each one becomes its own replayed entry.
     */
    public void showProgress()
    {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.welmevia.library.ui.main.profile.settings.SettingsView view : mViews)
        {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    
    public class HideProgressCommand extends ViewCommand<com.welmevia.library.ui.main.profile.settings.SettingsView>
    {
        
         HideProgressCommand()
        {
            super("hideProgress", AddToEndStrategy.class);
            
        }

        @Override
        public void apply(com.welmevia.library.ui.main.profile.settings.SettingsView mvpView)
        {
            mvpView.hideProgress();
        }
    }
    

    /**
     * Recording the hide matters: without it, replay would end on the earlier showProgress entry.
     */
    public void hideProgress()
    {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.welmevia.library.ui.main.profile.settings.SettingsView view : mViews)
        {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    
    /**
     * Holds a reference to the Throwable, so the history keeps it for as long as the command stays
     * recorded.
     */
    public class ShowErrorCommand extends ViewCommand<com.welmevia.library.ui.main.profile.settings.SettingsView>
    {
        public final java.lang.Throwable throwable;


         ShowErrorCommand(java.lang.Throwable throwable)
        {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;

        }

        @Override
        public void apply(com.welmevia.library.ui.main.profile.settings.SettingsView mvpView)
        {
            mvpView.showError(throwable);
        }
    }
    

    /**
     * The same Throwable instance reaches live views now and any view attaching later.
     */
    public void showError(java.lang.Throwable throwable)
    {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.welmevia.library.ui.main.profile.settings.SettingsView view : mViews)
        {
            view.showError(throwable);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    
    /**
     * Wraps the int overload of showMessage; the value is passed through unchanged.
     */
    public class ShowMessageCommand extends ViewCommand<com.welmevia.library.ui.main.profile.settings.SettingsView>
    {
        public final int message;


         ShowMessageCommand(int message)
        {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;

        }

        @Override
        public void apply(com.welmevia.library.ui.main.profile.settings.SettingsView mvpView)
        {
            mvpView.showMessage(message);
        }
    }
    

    public void showMessage(int message)
    {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.welmevia.library.ui.main.profile.settings.SettingsView view : mViews)
        {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    
    /**
     * Wraps the String overload of showMessage. The class needs its own name because the two
     * command classes cannot share one, yet its tag is the same "showMessage" string as the int
     * version, so anything keyed on tags sees both as one method.
     */
    public class ShowMessage1Command extends ViewCommand<com.welmevia.library.ui.main.profile.settings.SettingsView>
    {
        public final java.lang.String message;


         ShowMessage1Command(java.lang.String message)
        {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;

        }

        @Override
        public void apply(com.welmevia.library.ui.main.profile.settings.SettingsView mvpView)
        {
            mvpView.showMessage(message);
        }
    }
    

    /**
     * Overload resolution on the argument type picks this method for a String and the one above
     * for an int; each records its own command type.
     */
    public void showMessage(java.lang.String message)
    {
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
        mViewCommands.beforeApply(showMessage1Command);

        if (mViews == null || mViews.isEmpty())
        {
            return;
        }

        for (com.welmevia.library.ui.main.profile.settings.SettingsView view : mViews)
        {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessage1Command);
    }

    
}
