#!/bin/bash
# exec-maven-plugin, generate-sources. Input: AARs copied to target/aars/{main,test} by maven-dependency-plugin.
# Output: AAR classes.jar + libs/*.jar unzipped into target/(test-)classes, target/resources.apk (Robolectric),
#         target/generated-sources/r/**/R.java (app package + one per AAR package).
#         plus an R.java for each of the project's library packages (LIBS), holding the symbols its sources name.
# Usage: aar.sh <project.build.directory> <AndroidManifest.xml> <app res dir> <staged sources>
set -euo pipefail
T=$1 MANIFEST=$2 APPRES=$3 SRC=$4
LIBS="soft.eac.customviews soft.eac.relativesideview soft.eac.rollerview soft.eac.barcodescanner soft.eac.videoservice com.rallerel.eac.timelineview"
FW=/usr/share/android-framework-res/framework-res.apk API=29     # Debian android-framework-res = API 29
W=$T/aar GEN=$T/generated-sources/r FLAT=$T/aar/flat
rm -rf "$W" "$GEN"; mkdir -p "$FLAT" "$GEN" "$T/classes/META-INF" "$T/test-classes/META-INF"

for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for f in "$T/aars/$scope"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); d=$W/$scope/$n
    mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -q -o "$j" -d "$out" -x 'META-INF/*.kotlin_module' META-INF/MANIFEST.MF >/dev/null 2>&1
      # kotlinc needs all META-INF/*.kotlin_module (top-level fns); same names in 2 AARs would clash -> prefix
      for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do
        unzip -p "$j" "$m" > "$out/META-INF/${n}_$(basename "$m")"; done
    done
  done
done

# ---- patch AAR res/ for Debian aapt2 (Android 10) + API-29 framework
# 1. drop qualifier dirs newer than the framework (material values-v31 uses android:color/system_*, color-v31 android:lStar)
for q in "$W"/main/*/res/*-v[0-9]*; do
  if [[ $q =~ -v([0-9]+)(-|$) ]] && (( BASH_REMATCH[1] > API )); then rm -rf "$q"; fi
done
# 2. <macro> (material >= 1.6; aapt2 < AGP 7 rejects it) -> inline the value at every @macro/ use
# 3. core >= 1.7 <declare-styleable ColorStateListItem><attr name="android:lStar"/> -> local attr android_lStar
#    (keeps the R.styleable.ColorStateListItem_android_lStar field that core's bytecode references)
export MACROS=$W/macros.tsv
find "$W"/main -path '*/res/values*/*.xml' -exec cat {} + |
  perl -ne 'print "$1\t$2\n" while /<macro name="([^"]+)">([^<]*)<\/macro>/g' > "$MACROS"
grep -rlE '@macro/|<macro |"android:lStar"' "$W"/main/*/res | xargs -r perl -i -ne '
  BEGIN { open M, $ENV{MACROS} or die; while (<M>) { chomp; my ($k,$v) = split /\t/; $m{$k} = $v } }
  next if /^\s*<macro name=.*<\/macro>\s*$/;
  s/\@macro\/([\w.]+)/exists $m{$1} ? $m{$1} : die "undefined macro $1"/ge;
  s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/;
  print;'

# ---- compile + link (app res last = highest overlay priority)
LINK=()
for d in "$W"/main/*/; do
  if [ -d "$d/res" ]; then n=$(basename "$d"); aapt2 compile --dir "$d/res" -o "$FLAT/$n.zip"; LINK+=(-R "$FLAT/$n.zip"); fi
done
for d in "$W"/main/*/assets; do [ -d "$d" ] && LINK+=(-A "$d"); done   # AAR assets (e.g. phone number metadata)
aapt2 compile --dir "$APPRES" -o "$FLAT/app.zip"
aapt2 link -I "$FW" --manifest "$MANIFEST" --custom-package info.zalvirex.app_common --auto-add-overlay "${LINK[@]}" -R "$FLAT/app.zip" \
      --java "$GEN" --output-text-symbols "$W/R.txt" -o "$T/resources.apk"

# ---- library R classes: each AAR package gets the symbols of its own R.txt with the app's ids (as AGP does;
#      'aapt2 link --extra-packages' works too but writes the full 2 MB R.java once per package: 73 MB, +8 s javac)
for d in "$W"/main/*/; do
  if [ -s "$d/R.txt" ]; then echo "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1) $d/R.txt"; fi
done | perl -e '
  open A, $ARGV[0] or die; while (<A>) { /^(\S+) (\S+) (\S+) (.*)$/ and $id{"$2 $3"} = [$1, $4] } close A;
  while (<STDIN>) { my ($pkg, $txt) = split; open T, $txt or die;
    while (<T>) { my (undef, $type, $name) = split; $sym{$pkg}{$type}{$name} = 1 } close T }
  for my $pkg (keys %sym) {
    (my $dir = "$ARGV[1]/$pkg") =~ s{\.}{/}g; system("mkdir", "-p", $dir) == 0 or die;
    open O, ">$dir/R.java" or die; print O "package $pkg;\npublic final class R {\n";
    for my $type (sort keys %{$sym{$pkg}}) { print O "  public static final class $type {\n";
      for my $n (sort keys %{$sym{$pkg}{$type}}) {
        my $v = $id{"$type $n"} or next;     # symbol of an older dependency version (e.g. material -> constraintlayout 2.0)
        print O "    public static final $v->[0] $n = ", ($v->[0] eq "int[]" ? "new int[]$v->[1]" : $v->[1]), ";\n" }
      print O "  }\n" }
    print O "}\n"; close O }' "$W/R.txt" "$GEN"

# ---- the project's own library packages: an R with the app's ids of the symbols each one's sources name
for pkg in $LIBS; do
  dir=$SRC/${pkg//.//}; [ -d "$dir" ] || continue
  echo "$pkg $(grep -rhoE '\bR\.[a-z]+\.[A-Za-z0-9_]+' "$dir" | sort -u | tr '\n' ' ')"
done | perl -e '
  open A, $ARGV[0] or die; while (<A>) { /^(\S+) (\S+) (\S+) (.*)$/ and $id{"$2 $3"} = [$1, $4] } close A;
  while (<STDIN>) { my ($pkg, @refs) = split; my %t;
    for (@refs) { my (undef, $type, $n) = split /\./; $t{$type}{$n} = 1 }
    (my $dir = "$ARGV[1]/$pkg") =~ s{\.}{/}g; system("mkdir", "-p", $dir) == 0 or die;
    open O, ">$dir/R.java" or die; print O "package $pkg;\npublic final class R {\n";
    for my $type (sort keys %t) { print O "  public static final class $type {\n";
      for my $n (sort keys %{$t{$type}}) { my $v = $id{"$type $n"} or next;
        print O "    public static final $v->[0] $n = ", ($v->[0] eq "int[]" ? "new int[]$v->[1]" : $v->[1]), ";\n" }
      print O "  }\n" }
    print O "}\n"; close O }' "$W/R.txt" "$GEN"
