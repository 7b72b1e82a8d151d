/*
 * Loads configs into the view model's repository when run, without calling refresh, so this step
 * publishes nothing.
 */
package viewmodel;

public final class MainViewModelJob implements Runnable {
    private final MainViewModel mainViewModel;

    public MainViewModelJob(MainViewModel mainViewModel, Object continuation) {
        this.mainViewModel = mainViewModel;
    }

    @Override
    public void run() {
        this.mainViewModel.configRepository.load();
    }
}
