/*
 * Tests the extra-menu mapping of ProfileRepositoryImpl directly, and checks through the launched
 * main screen what happens when the menu request fails. menu() parses JSON into the network model,
 * serves it through a fake MobileApi and maps it with the given profile id. Because the other
 * collaborators are null, only getExtraMenuItems is exercised. Tests change the default Locale,
 * and restoreLocale puts it back after each test.
 */
package app.data;

import static org.junit.Assert.assertEquals;

import android.widget.LinearLayout;

import api.model2.ApiResult;
import api.model2.Response;

import app.api.MobileApi;
import app.diary.entity.ExtraItemsMenu;
import app.network.model.ExtraMenuItemsResponse;

import com.google.gson.Gson;
import com.tornetra.client.feature.main.view.MainActivity;
import com.tornetra.client.feature.main.view.MainScreens;

import io.reactivex.Single;

import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.tornetra.pridnestrovie.R;

import testutil.Fakes;
import testutil.SchoolServerRule;

@RunWith(RobolectricTestRunner.class)
public class ProfileRepositoryImplTest {
    @Rule
    public final SchoolServerRule server = new SchoolServerRule();

    /**
     * Captured when the test instance is built, before any test changes the default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void nameByLocale() {
        String json = "{\"items\":[{\"link\":\"http://h/a\",\"select_user\":false,\"icon_section\":\"food\","
                + "\"name_ru\":\"Питание\",\"name_en\":\"Meals\",\"name_section_id\":\"canteen\"}]}";
        // The title follows the default locale: Russian picks name_ru, UK picks name_en.
        Locale.setDefault(new Locale("ru", "RU"));
        assertEquals("Питание", menu(json, "1001").getItems().get(0).getTitle());
        Locale.setDefault(Locale.UK);
        assertEquals("Meals", menu(json, "1001").getItems().get(0).getTitle());
    }

    @Test
    public void userIdOnlyWhenSelectUser() {
        // The first link holds the placeholder URL-encoded with select_user true; the second holds
        // it literally with select_user false.
        String json = "{\"items\":["
                + "{\"link\":\"http://h/a?u=%7B%7Buser_id%7D%7D\",\"select_user\":true,\"icon_section\":\"i\",\"name_ru\":\"A\",\"name_en\":\"A\",\"name_section_id\":\"a\"},"
                + "{\"link\":\"http://h/b?u={{user_id}}\",\"select_user\":false,\"icon_section\":\"i\",\"name_ru\":\"B\",\"name_en\":\"B\",\"name_section_id\":\"b\"}]}";

        ExtraItemsMenu menu = menu(json, "1001");
        // The encoded placeholder in the selected item becomes the profile id 1001; the unselected
        // item keeps its literal placeholder.
        assertEquals("http://h/a?u=1001", menu.getItems().get(0).getLink());
        assertEquals("http://h/b?u={{user_id}}", menu.getItems().get(1).getLink());
        // Without a profile id the link stays as the server sent it.
        assertEquals("http://h/a?u=%7B%7Buser_id%7D%7D", menu(json, "").getItems().get(0).getLink());
    }

    @Test
    public void menuFailureLeavesNoExtraRows() {
        // The stub server fails only the menu endpoint, so the profile itself still loads.
        server.server().failOn("getextraitemsmenu");

        MainActivity main = MainScreens.openSignedIn(server.server());

        assertEquals("Петрова Анна Сергеевна", MainScreens.text(main, R.id.userName));
        // The user name is shown, but the menu container gets no rows when the request fails.
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.menuContainer)).getChildCount());
    }

    private static ExtraItemsMenu menu(String json, String profileId) {
        ExtraMenuItemsResponse result = new Gson().fromJson(json, ExtraMenuItemsResponse.class);
        // The fake answers getExtraItemsMenu with the parsed result and ignores its arguments.
        MobileApi api = Fakes.of(MobileApi.class, null,
                "getExtraItemsMenu", a -> Single.just(new Response<>(new ApiResult<>(1, null, result))));
        // The five null collaborators mean this path must not touch them.
        return new ProfileRepositoryImpl(api, null, null, null, null, null).getExtraMenuItems(profileId).blockingGet();
    }
}
