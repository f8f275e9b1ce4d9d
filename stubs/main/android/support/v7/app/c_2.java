// Stands in for AppCompatActivity under its shrunk name c_2.
package android.support.v7.app;

public class c_2 extends AppCompatActivity {
}
