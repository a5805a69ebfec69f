package app.schedule.usecase;

import app.diary.entity.PeriodEntity;

import java.util.ArrayList;
import java.util.List;

import app.remote.PreferenceStore;
import app.remote.TeacherApi;
import app.usecase.UseCase;

import ge.m_2;

import vf.g_2;

/**
 * Emits the periods from the API, dropping any whose start is null.
 */
public final class StartedPeriodsUseCase extends UseCase<StartedPeriodsUseCase.StartedPeriodsParams, List<? extends PeriodEntity>> {

	public final TeacherApi periodsRepository;

	public final PreferenceStore localStateRepository;

	public StartedPeriodsUseCase(TeacherApi periodsRepository, PreferenceStore localStateRepository) {
		// Null dependencies fail here at construction rather than at the first subscription.
		g_2.e(periodsRepository, "periodsRepository");
		g_2.e(localStateRepository, "localStateRepository");
		this.periodsRepository = periodsRepository;
		this.localStateRepository = localStateRepository;
	}

	// Keeps only the periods that have a start set.
	public static final List filterStartedPeriods(List periods) {
		g_2.e(periods, "periods");
		ArrayList result = new ArrayList();
		for (Object element$iv$iv : periods) {
			if (((PeriodEntity) element$iv$iv).getStart() != null) {
				result.add(element$iv$iv);
			}
		}
		return result;
	}

	@Override
	public m_2<List<PeriodEntity>> createObservable(StartedPeriodsParams parameters) {
		g_2.e(parameters, "parameters");
		// The stored password is read once, when the observable is built, not on each emission.
		m_2 observerOnIoScheduler = this.periodsRepository.observePeriods(this.localStateRepository.getPassword())
			.I(list -> filterStartedPeriods(list));
		g_2.d(observerOnIoScheduler, "periodsRepository.observ\u2026er { it.start != null } }");
		return observerOnIoScheduler;
	}

	public static final class StartedPeriodsParams {
	}
}
